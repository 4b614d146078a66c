/*
 * Immutable holder for three strings that are set once in the constructor and only read
 * afterwards.
 */
package brivotia.revenue.app.pmkisan.model;

public class ModelHitgrahiChayan {
   private  String gram,lgdCode,halka;

    /**
     * The arguments are all strings and are stored by position, so swapping gram and halka still
     * compiles.
     */
    public ModelHitgrahiChayan(String gram, String lgdCode, String halka) {
        this.gram = gram;
        this.lgdCode = lgdCode;
        this.halka = halka;
    }

    public String getGram() {
        return gram;
    }

    public String getHalka() {
        return halka;
    }

    public String getLgdCode() {
        return lgdCode;
    }
}
