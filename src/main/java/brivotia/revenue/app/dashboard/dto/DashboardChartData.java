package brivotia.revenue.app.dashboard.dto;

import java.io.Serializable;

/**
 * One chart of the reviewer homes' dashboard report (the homes keep a list of them; no member is
 * read).
 */
public class DashboardChartData implements Serializable {
}
