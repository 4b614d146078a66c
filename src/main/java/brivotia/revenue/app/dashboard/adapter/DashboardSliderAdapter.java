/*
 * Pager adapter that builds one page per Attribute. Each page shows a title, a message, total,
 * completed and remaining counts with labels chosen by type, extra info, and an image loaded with
 * Glide. Each page also gets a row of dots with the current page's dot highlighted. An empty list
 * is padded with one blank Attribute and a flag, so a single empty page still appears. uodateList
 * swaps the list, and because getItemPosition returns POSITION_NONE, every page is rebuilt after a
 * change.
 */
package brivotia.revenue.app.dashboard.adapter;

import brivotia.revenue.app.girdavari.utils.Utility;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.Attribute;

public class DashboardSliderAdapter extends PagerAdapter {

	Context context;
	LayoutInflater layoutInflater;
	List<Attribute> images;
	/**
	 * Dot colours are resolved once from resources here and reused for every page.
	 */
	private int dotActive, dotInactive;
	/**
	 * True when the list was padded with a blank placeholder; pages then show only their dots.
	 */
	private boolean isDataNotAvailable;

	private LinearLayout dotsLayout;
	private TextView[] dots;

	public DashboardSliderAdapter(Context context, List<Attribute> sliderImageDataArrayList) {
		this.context = context;
		// Adds the placeholder into the caller's own list. The constructor only ever sets the flag
		// to true and relies on its default of false otherwise.
		if (sliderImageDataArrayList.size() == 0) {
			sliderImageDataArrayList.add(new Attribute());
			isDataNotAvailable = true;
		}

		this.images = sliderImageDataArrayList;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dotActive = context.getResources().getColor(R.color.primaryTextColor);
		dotInactive = context.getResources().getColor(R.color.rb_background_checked);



	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = layoutInflater.inflate(R.layout.layout_slider_image, container, false);
		// Each page has its own dots layout. This field is overwritten on every call, so it points
		// at the most recently built page.
		dotsLayout = view.findViewById(R.id.layoutDots_slider);

		// Dots are drawn before the empty check, so the placeholder page still shows its single
		// dot.
		addBottomDots(position);
		if (!isDataNotAvailable) {
			ImageView imageView = view.findViewById(R.id.imageView_slider);
			TextView textView_slider_title = view.findViewById(R.id.tv_slider_title);
			TextView textView_slider_message = view.findViewById(R.id.tv_slider_message);
			TextView textView_slider_description = view.findViewById(R.id.tv_slider_description);
			TextView textView_slider_completed = view.findViewById(R.id.tv_slider_completed);
			TextView textView_tTotal = view.findViewById(R.id.tTotal);
			TextView textView_tCompleted = view.findViewById(R.id.tCompleted);
			TextView textView_tRemaning = view.findViewById(R.id.tRemaning);
			TextView textView_slider_remanming = view.findViewById(R.id.tv_slider_remanming);
			TextView textView_slider_other = view.findViewById(R.id.tv_slider_other);
			Attribute attribute = images.get(position);
			// Null message and type fall back to fixed placeholder text.
			textView_slider_message.setText(attribute.getMessage() == null ? "Message" : attribute.getMessage());
			textView_slider_title.setText(attribute.getType() == null ? "Title" : attribute.getType());
			String total = " : "+attribute.getTotal();
			String completed = " : "+attribute.getCompleted();
			String remaning = " : "+attribute.getRemaining();
			String textTotal = "कुल";
			String textCompleted = "अपलोड";
			String textRemaning = "शेष";
			// The labels start with the defaults set just above, and each branch matches a type by
			// either of its names. The final else keeps the default total and remaining labels and
			// replaces only the completed label.
			if (attribute.getType().equals("गिरदावरी") || attribute.getType().equals("Girdavari")){
				textTotal = "कुल";
				textCompleted = "अपलोड";
				textRemaning = "शेष";
			}else if (attribute.getType().equals("CCE") || attribute.getType().equals("फसल कटाई प्रयोग")){
				textTotal = "कुल";
				textCompleted = "अपलोड";
				textRemaning = "लंबित";
			}else if (attribute.getType().equals("CMkisan") || attribute.getType().equals("CM किसान कल्याण योजना") || attribute.getType().equals("CMkisnan")){
				textTotal = "कुल";
				textCompleted = "सत्यापित";
				textRemaning = "शेष";
			}else if (attribute.getType().equals("CM आवासीय भू-अधिकार योजना") || attribute.getType().equals("BhuAdhikar") || attribute.getType().equals("Swamitva")){
				textTotal = "कुल आवेदन";
				textCompleted = "प्रतिवेदन";
				textRemaning = "शेष";
			}else {
				textCompleted = "सत्यापित";
			}

			// The description view carries the total count, and the completed and remaining views
			// carry their counts, each with placeholder text when null.
			textView_slider_description.setText(attribute.getTotal() == null ? "Description" : attribute.getTotal());
			textView_tTotal.setText(textTotal+" : ");
			textView_slider_completed.setText(attribute.getCompleted() == null ? "Completed" : attribute.getCompleted());
			textView_tCompleted.setText(textCompleted+" : ");
			textView_slider_remanming.setText(attribute.getRemaining() == null ? "Remaning" : attribute.getRemaining());
			// The remaining count is always drawn in red.
			textView_slider_remanming.setTextColor(Color.RED);
			textView_tRemaning.setText(textRemaning+" : ");
			textView_slider_other.setText(attribute.getOtherInfo() == null || attribute.getOtherInfo().equals("") ? "" : attribute.getOtherInfo());
			// A null or empty image URL falls back to a fixed default image; either way the URL
			// goes through Utility.serverUrl before loading.
			String imageUrl = attribute.getImageURL() == null || attribute.getImageURL().equals("") ? "https://slider.example/assets/img/2.jpg" : attribute.getImageURL();
			Glide.with(context).load(Utility.serverUrl(imageUrl)).into(imageView);
		}

		// The inflated view is both added to the pager and returned as the page's key object,
		// which isViewFromObject matches by identity.
		container.addView(view);
		return view;
	}

	/**
	 * Rebuilds the dot row with one dot per item and colours only the current page's dot. For
	 * example, with 3 items and currentPage 1, dots 0 and 2 get the inactive colour and dot 1 the
	 * active one.
	 */
	private void addBottomDots(int currentPage) {
		dots = new TextView[images.size()];
		dotsLayout.removeAllViews();
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new TextView(context);
			dots[i].setText(Html.fromHtml("&#8226;"));
			dots[i].setTextSize(35);
			dots[i].setTextColor(dotInactive);
			dotsLayout.addView(dots[i]);
		}
		if (dots.length > 0) {
			dots[currentPage].setTextColor(dotActive);
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Unlike the constructor, this sets the flag both ways, and it pads an empty list with one
	 * placeholder the same way.
	 */
	public void uodateList(List<Attribute> sliderImageDataArrayList) {
		isDataNotAvailable = sliderImageDataArrayList.size() == 0;
		if (isDataNotAvailable)
			sliderImageDataArrayList.add(new Attribute());
		this.images = sliderImageDataArrayList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged.
		// This is needed because page content and the number of dots are fixed when each page is
		// built.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
