package brivotia.revenue.app.girdavari.dto;

/**
 * One tile of a dashboard list.
 */
public class HomeItemDto {
}
