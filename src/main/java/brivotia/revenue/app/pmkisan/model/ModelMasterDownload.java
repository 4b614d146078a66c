/*
 * Immutable holder for four strings set once in the constructor, with a getter for each.
 */
package brivotia.revenue.app.pmkisan.model;

public class ModelMasterDownload {
   private  String gram,gramNo,halka,downloadStithi;

    /**
     * Gram and gramNo are both plain strings, so passing them in the wrong order compiles and goes
     * unnoticed.
     */
    public ModelMasterDownload(String gram, String gramNo, String halka, String downloadStithi) {
        this.gram = gram;
        this.gramNo = gramNo;
        this.halka = halka;
        this.downloadStithi = downloadStithi;
    }

    public String getGram() {
        return gram;
    }

    public String getHalka() {
        return halka;
    }

    public String getDownloadStithi() {
        return downloadStithi;
    }

    public String getGramNo() {
        return gramNo;
    }
}
