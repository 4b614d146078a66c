/*
 * Plain holder for a crop category id and name with no Gson annotations. The explicit no-argument
 * constructor leaves the id at 0 and the name null until the setters run.
 */
package brivotia.revenue.app.cropdamage.models;

public class CropCategoryDto {

    int CropCatergoryId;
    String CropCatergoryName;
    public CropCategoryDto(){

    }
    public int getCropCatergoryId() {
        return CropCatergoryId;
    }

    public void setCropCatergoryId(int cropCatergoryId) {
        CropCatergoryId = cropCatergoryId;
    }

    public String getCropCatergoryName() {
        return CropCatergoryName;
    }

    public void setCropCatergoryName(String cropCatergoryName) {
        CropCatergoryName = cropCatergoryName;
    }
}
