/*
 * Describes slider content with one self-referencing type. The same class serves as an outer
 * wrapper whose Data holds another instance, and whose Image list holds the individual entries,
 * each with title, description, image path, link, update time and an Other field.
 */
package brivotia.revenue.app.dashboard.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class SliderImageData implements Serializable {
    /**
     * Data and Image point back to this class, so nesting has no fixed depth, and Java
     * serialization of one instance also writes every nested instance; all fields start null.
     */
    SliderImageData Data;
    ArrayList<SliderImageData> Image;

    String Title;

    public SliderImageData getData() {
        return Data;
    }

    public void setData(SliderImageData data) {
        Data = data;
    }

    public ArrayList<SliderImageData> getImage() {
        return Image;
    }

    public void setImage(ArrayList<SliderImageData> image) {
        Image = image;
    }


    String  Discription;
    String  ImagePath;
    String  Other;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDiscription() {
        return Discription;
    }

    public void setDiscription(String discription) {
        Discription = discription;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        UpdatedOn = updatedOn;
    }

    String  UpdatedOn;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    String  Link;
}
