package brivotia.revenue.app.dashboard.dto;

import java.io.Serializable;

/**
 * A user's record in a registration reply (read for its presence only).
 */
public class UserInfo implements Serializable {
}
