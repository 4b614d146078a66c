package brivotia.revenue.app.girdavari.dto;

/**
 * An entry of the master lists UtilityDto holds.
 */
public class DesignationDto {
}
