package brivotia.revenue.app.pendingworks;

/**
 * One pending work of the server's list (PendingWorksList keeps a typed list of them).
 */
public class PendingWorkDto {
}
