/*
 * Binds the detail screen's views into fields of PrativedanDetailActivity by resource id, and
 * wires each clickable view to the activity's single onClick. The constructor looks up every view
 * under one root view and assigns it to the activity. It attaches a debouncing listener to each
 * clickable view and keeps that view in a private Source field. unbind then nulls the activity
 * fields, detaches the listeners through those kept views, and drops them. The activity must call
 * unbind exactly once after binding: the target field acts as the bound flag.
 */
package brivotia.revenue.app.rcms.prativedan;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivotia.revenue.app.R;

public class PrativedanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind. A null value means the bindings are
     * already cleared, which makes a second unbind throw.
     */
    private PrativedanDetailActivity target;

    /**
     * Each Source field keeps a view that received a click listener, so unbind can remove exactly
     * those listeners. For btnNext1 through preview, these fields are the only references this
     * class keeps, since no activity field takes those views.
     */
    private View uploadDetailsSource;
    private View btnEditSource;
    private View btnNext1Source;
    private View btnPre1Source;
    private View btnNext2Source;
    private View btnPre2Source;
    private View btnNext3Source;
    private View btnPre3Source;
    private View btnNext4Source;
    private View addNewAccountOwnerSource;
    private View btnPre4Source;
    private View previewSource;

    public PrativedanDetailActivity_ViewBinding(PrativedanDetailActivity target) {
        // Searches the activity window's decor view, so ids are resolved across the whole window.
        // The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PrativedanDetailActivity_ViewBinding(final PrativedanDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs a click listener; it holds the found view while it is
        // cast, stored and wired.
        View view;
        // findRequiredView throws when the id is absent, and the quoted text only names the field
        // in that error. A layout missing any of these ids therefore stops binding at the first
        // miss.
        target.snackbar = Utils.findRequiredView(source, R.id.snackbarPrativedanDetails, "field 'snackbar'");
        target.viewPDF = Utils.findRequiredView(source, R.id.viewPDF, "field 'viewPDF'");
        // The AsType lookups also check the view's class, throwing if, say, tvViewApplication1 is
        // not a TextView.
        target.tvViewApplication1 = Utils.findRequiredViewAsType(source, R.id.tvViewApplication1, "field 'tvViewApplication1'", TextView.class);
        target.tvViewApplication2 = Utils.findRequiredViewAsType(source, R.id.tvViewApplication2, "field 'tvViewApplication2'", TextView.class);
        target.tvViewApplication3 = Utils.findRequiredViewAsType(source, R.id.tvViewApplication3, "field 'tvViewApplication3'", TextView.class);
        target.tvPrativedanApplicationNumber = Utils.findRequiredViewAsType(source, R.id.tvPrativedanApplicationNumber, "field 'tvPrativedanApplicationNumber'", TextView.class);
        target.tvPrativedanLandOwnerName = Utils.findRequiredViewAsType(source, R.id.tvPrativedanLandOwnerName, "field 'tvPrativedanLandOwnerName'", TextView.class);
        target.tvPrativedanCaseNumber = Utils.findRequiredViewAsType(source, R.id.tvPrativedanCaseNumber, "field 'tvPrativedanCaseNumber'", TextView.class);
        target.tvPrativedanApplicantNumber = Utils.findRequiredViewAsType(source, R.id.tvPrativedanApplicantNumber, "field 'tvPrativedanApplicantNumber'", TextView.class);
        target.llList1 = Utils.findRequiredViewAsType(source, R.id.llList1, "field 'llList1'", LinearLayout.class);
        target.llList2 = Utils.findRequiredViewAsType(source, R.id.llList2, "field 'llList2'", LinearLayout.class);
        target.llList3 = Utils.findRequiredViewAsType(source, R.id.llList3, "field 'llList3'", LinearLayout.class);
        target.llList4 = Utils.findRequiredViewAsType(source, R.id.llList4, "field 'llList4'", LinearLayout.class);
        target.llList5 = Utils.findRequiredViewAsType(source, R.id.llList5, "field 'llList5'", LinearLayout.class);
        target.llList6 = Utils.findRequiredViewAsType(source, R.id.llList6, "field 'llList6'", LinearLayout.class);
        target.tvPatwariPrastav = Utils.findRequiredViewAsType(source, R.id.tvPatwariPrastav, "field 'tvPatwariPrastav'", TextView.class);
        // Bound as an EditText, so the activity can read the typed count from it.
        target.etHowManyAccountGenerate = Utils.findRequiredViewAsType(source, R.id.etHowManyAccountGenerate, "field 'etHowManyAccountGenerate'", EditText.class);
        target.tvChoosedFileName = Utils.findRequiredViewAsType(source, R.id.tvChoosedFileName, "field 'tvChoosedFileName'", TextView.class);
        target.ckPrativedanDetailsAcceptance = Utils.findRequiredViewAsType(source, R.id.ckPrativedanDetailsAcceptance, "field 'ckPrativedanDetailsAcceptance'", CheckBox.class);
        target.btnSelectFile = Utils.findRequiredViewAsType(source, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
        // uploadDetails is found once as a plain View, then cast to Button for the field. The same
        // view gets the listener, so the field and the click source are one object.
        view = Utils.findRequiredView(source, R.id.uploadDetails, "field 'uploadDetails' and method 'onClick'");
        target.uploadDetails = Utils.castView(view, R.id.uploadDetails, "field 'uploadDetails'", Button.class);
        uploadDetailsSource = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread after the previous one, so a fast double tap reaches onClick once. Every
        // listener here passes the clicked view to the same target.onClick, which has to tell
        // buttons apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Card views are stored as plain Views, with no cast or type check.
        target.cv1 = Utils.findRequiredView(source, R.id.cv1, "field 'cv1'");
        target.cv2 = Utils.findRequiredView(source, R.id.cv2, "field 'cv2'");
        target.cv3 = Utils.findRequiredView(source, R.id.cv3, "field 'cv3'");
        target.cv4 = Utils.findRequiredView(source, R.id.cv4, "field 'cv4'");
        target.cv6 = Utils.findRequiredView(source, R.id.cv5, "field 'cv6'");
        // btnEdit is both an activity field and a click source; unlike uploadDetails, it is stored
        // without a cast.
        view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = view;
        btnEditSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From btnNext1 on, views get only a listener and a Source field. The description names
        // just the method because no activity field receives them.
        view = Utils.findRequiredView(source, R.id.btnNext1, "method 'onClick'");
        btnNext1Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same wiring as btnNext1; each Next and Pre button is handled only by the view id onClick
        // receives.
        view = Utils.findRequiredView(source, R.id.btnPre1, "method 'onClick'");
        btnPre1Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext2, "method 'onClick'");
        btnNext2Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPre2, "method 'onClick'");
        btnPre2Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext3, "method 'onClick'");
        btnNext3Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPre3, "method 'onClick'");
        btnPre3Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnNext4 is the last Next button; the Pre buttons run from btnPre1 to btnPre4.
        view = Utils.findRequiredView(source, R.id.btnNext4, "method 'onClick'");
        btnNext4Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // addNewAccountOwner reaches the same onClick, placed between btnNext4 and btnPre4.
        view = Utils.findRequiredView(source, R.id.addNewAccountOwner, "method 'onClick'");
        addNewAccountOwnerSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPre4, "method 'onClick'");
        btnPre4Source = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // preview is the last view given a listener here.
        view = Utils.findRequiredView(source, R.id.preview, "method 'onClick'");
        previewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listViews1 holds eleven views in this order: btnNext1, btnPre1, btnNext2, btnPre2,
        // btnNext3, btnPre3, btnNext4, addNewAccountOwner, btnPre4, btnSelectFile, preview. Each
        // is looked up again by id in the same source. listFilteringNull would skip nulls, but a
        // missing id has already thrown in findRequiredView. btnSelectFile is in the list but has
        // no listener here.
        target.listViews1 = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.btnNext1, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnPre1, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnNext2, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnPre2, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnNext3, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnPre3, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnNext4, "field 'listViews1'"), Utils.findRequiredView(source, R.id.addNewAccountOwner, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnPre4, "field 'listViews1'"), Utils.findRequiredView(source, R.id.btnSelectFile, "field 'listViews1'"), Utils.findRequiredView(source, R.id.preview, "field 'listViews1'"));
    }

    /**
     * Copies target to a local before resetting this.target, so the activity's fields can still be
     * nulled afterward. A second call sees null and throws.
     */
    public void unbind() {
        PrativedanDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.snackbar = null;
            target.viewPDF = null;
            target.tvViewApplication1 = null;
            target.tvViewApplication2 = null;
            target.tvViewApplication3 = null;
            target.tvPrativedanApplicationNumber = null;
            target.tvPrativedanLandOwnerName = null;
            target.tvPrativedanCaseNumber = null;
            target.tvPrativedanApplicantNumber = null;
            target.llList1 = null;
            target.llList2 = null;
            target.llList3 = null;
            target.llList4 = null;
            target.llList5 = null;
            target.llList6 = null;
            target.tvPatwariPrastav = null;
            target.etHowManyAccountGenerate = null;
            target.tvChoosedFileName = null;
            target.ckPrativedanDetailsAcceptance = null;
            target.btnSelectFile = null;
            target.uploadDetails = null;
            target.cv1 = null;
            target.cv2 = null;
            target.cv3 = null;
            target.cv4 = null;
            target.cv6 = null;
            target.btnEdit = null;
            // Drops the whole list; the views inside it keep their listeners until the Source
            // fields below are processed.
            target.listViews1 = null;
            // Listeners are removed through the kept views because most clickable views were never
            // stored on the activity. Removing them lets go of the anonymous listeners, which each
            // capture target.
            this.uploadDetailsSource.setOnClickListener(null);
            this.uploadDetailsSource = null;
            this.btnEditSource.setOnClickListener(null);
            this.btnEditSource = null;
            this.btnNext1Source.setOnClickListener(null);
            this.btnNext1Source = null;
            this.btnPre1Source.setOnClickListener(null);
            this.btnPre1Source = null;
            this.btnNext2Source.setOnClickListener(null);
            this.btnNext2Source = null;
            this.btnPre2Source.setOnClickListener(null);
            this.btnPre2Source = null;
            this.btnNext3Source.setOnClickListener(null);
            this.btnNext3Source = null;
            this.btnPre3Source.setOnClickListener(null);
            this.btnPre3Source = null;
            this.btnNext4Source.setOnClickListener(null);
            this.btnNext4Source = null;
            this.addNewAccountOwnerSource.setOnClickListener(null);
            this.addNewAccountOwnerSource = null;
            this.btnPre4Source.setOnClickListener(null);
            this.btnPre4Source = null;
            this.previewSource.setOnClickListener(null);
            this.previewSource = null;
        }
    }
}
