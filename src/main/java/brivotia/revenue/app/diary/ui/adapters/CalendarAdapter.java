/*
 * Binds a month grid of CalendarDay cells for a RecyclerView and colours each cell by its
 * attendance or holiday state. updateList pairs the attendance list with the days by index, stores
 * a record on each day whose item has an inserted-on time, then redraws. Binding reads that record
 * back, and a click passes the cell's day plus the item at the same index to the listener. Cells
 * with an empty day of month get no click handlers.
 */
package brivotia.revenue.app.diary.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.data.local.model.CalendarDay;
import brivotia.revenue.app.diary.data.remote.model.AttendanceResponse;

/**
 * Day cells of the diary month grid. The attendance list given to updateList holds one item per
 * cell, in cell order (blank items for the leading gap cells); a day whose item has a check-in
 * gets its attendance record and is marked.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CalendarDay day, AttendanceResponse.AttendanceItem dayItem);

        void onItemLongClick(String date, String holidayName);
    }

    private final List<CalendarDay> days;
    private final OnItemClickListener listener;
    private final Context context;
    /** Today's day of the month when the shown month is the current one, else -1 or -2. */
    private final String currentDay;
    /**
     * Starts empty so a bind before updateList finds no item for any position.
     */
    private List<AttendanceResponse.AttendanceItem> attendance = new ArrayList<>();

    public CalendarAdapter(List<CalendarDay> days, OnItemClickListener listener, Context context, String currentDay) {
        this.days = days;
        this.listener = listener;
        this.context = context;
        this.currentDay = currentDay;
    }

    public void updateList(List<AttendanceResponse.AttendanceItem> list) {
        // The list is kept so onBindViewHolder can hand the item at the same index to the click
        // listener.
        attendance = list;
        // Loops only to the shorter of the two lists, so extra items or extra days are ignored.
        // This method never clears a day, so a record set by an earlier call stays when the new
        // item is blank.
        for (int i = 0; i < days.size() && i < list.size(); i++) {
            AttendanceResponse.AttendanceItem item = list.get(i);
            if (item != null && item.getInsertedOn() != null && !item.getInsertedOn().isEmpty()) {
                // The coordinates are joined into one string, e.g. latitude 23.25 and longitude
                // 77.41 become "23.25, 77.41".
                days.get(i).createAttendanceRecord(null, null, item.getInsertedOn(), item.getVillage(), item.getBhucode(),
                        item.getHalka(), item.getRemark(), item.getLatitude() + ", " + item.getLongitude(), item.getIsInside());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarDay day = days.get(position);
        // Positions beyond the attendance list get a null item, which the click listener receives
        // as is.
        AttendanceResponse.AttendanceItem item = position < attendance.size() ? attendance.get(position) : null;
        holder.tvDay.setText(day.getDayOfMonth());
        holder.tvHoliday.setText(day.getHoliday());
        int color = Color.TRANSPARENT;
        if (day.getAttendanceRecord() != null) {
            // Attendance takes precedence over a holiday: an isInsideHalka of "1" uses the present
            // colour, and any other value uses the outside colour.
            color = "1".equals(day.getAttendanceRecord().getIsInsideHalka())
                    ? context.getResources().getColor(R.color.diary_day_present) : context.getResources().getColor(R.color.diary_day_outside);
        } else if (!day.getHoliday().isEmpty()) {
            color = context.getResources().getColor(R.color.diary_day_holiday);
        }
        holder.itemView.setBackgroundColor(color);
        // Leading zeros are stripped before comparing with currentDay, so a cell "05" is bold when
        // currentDay is "5".
        holder.tvDay.setTypeface(null, currentDay.equals(day.getDayOfMonth().replaceFirst("^0+", "")) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // Gap cells clear any listeners a recycled holder kept from a real day, otherwise a tap on
        // a blank cell would report that earlier day.
        if (day.getDayOfMonth().isEmpty()) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        holder.itemView.setOnClickListener(v -> listener.onItemClick(day, item));
        // Returning true consumes the long press so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(day.getDayOfMonth(), day.getHoliday());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvHoliday;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvHoliday = itemView.findViewById(R.id.tv_holiday);
        }
    }
}
