package brivotia.revenue.app.girdavari.fragment;

public enum CropType
{
    /**
     * to identify single crop type
     */
    SINGLE_CROP,
    /**
     * to identify mix crop type
     */
    MIX_CROP,
    /**
     * to identify inter crop type
     */
    INTER_CROP

}
