/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package brivotia.revenue.app.girdavari.dto;

public class KhateBarDto {

}
