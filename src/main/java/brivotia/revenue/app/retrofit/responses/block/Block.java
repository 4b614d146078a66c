/*
 * Describes one block by English name, Hindi name and LGD code, all strings that Gson reads from
 * Block_EName, Block_HName and Block_LGDCode.
 */
package brivotia.revenue.app.retrofit.responses.block;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Block {


    @SerializedName("Block_EName")
    @Expose
    private String blockEnglishName;

    @SerializedName("Block_HName")
    @Expose
    private String blockHindiName;

    /**
     * Kept as a string, so a numeric JSON code arrives as its text.
     */
    @SerializedName("Block_LGDCode")
    @Expose
    private String blockLGDCode;

    public String getBlockLGDCode() {
        return blockLGDCode;
    }

    public String getBlockEnglishName() {
        return blockEnglishName;
    }

    public String getBlockHindiName() {
        return blockHindiName;
    }
}
