package brivotia.revenue.app.nagriya.model;

/**
 * The "__metadata" object of an OData result row (not read by the app).
 */
public class Metadata {
}
