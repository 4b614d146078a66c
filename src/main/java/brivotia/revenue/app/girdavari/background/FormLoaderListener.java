package brivotia.revenue.app.girdavari.background;

/**
 * Listener of a form loading task; LandInfoAsync keeps a field of this type and calls none of it.
 */
public interface FormLoaderListener {
}
