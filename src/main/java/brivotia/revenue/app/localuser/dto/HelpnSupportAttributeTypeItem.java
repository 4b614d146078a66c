/*
 * Holds one help-and-support entry that Gson reads from JSON. Its SerializedName keys must match
 * the response's field names exactly, including the spelling Decsciption.
 */
package brivotia.revenue.app.localuser.dto;

import com.google.gson.annotations.SerializedName;

public class HelpnSupportAttributeTypeItem{

	@SerializedName("Decsciption")
	private String decsciption;

	@SerializedName("LinkURL")
	private String linkURL;

	@SerializedName("ContentType")
	private String contentType;

	@SerializedName("Title")
	private String title;
	@SerializedName("UserType")
	private String userType;

	public void setDecsciption(String decsciption){
		this.decsciption = decsciption;
	}

	/**
	 * Returns an empty string when the description is missing, so callers can display it without a
	 * null check. The other getters return the field as stored, which may be null.
	 */
	public String getDecsciption(){
		return decsciption == null?"":decsciption;
	}

	public void setLinkURL(String linkURL){
		this.linkURL = linkURL;
	}

	public String getLinkURL(){
		return linkURL;
	}

	public void setContentType(String contentType){
		this.contentType = contentType;
	}

	public String getContentType(){
		return contentType;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getUserType() {
		return userType;
	}



	/**
	 * Prints every field, with null fields shown as the text null, for logging.
	 */
	@Override
 	public String toString(){
		return 
			"HelpnSupportAttributeTypeItem{" + 
			"decsciption = '" + decsciption + '\'' + 
			",linkURL = '" + linkURL + '\'' + 
			",contentType = '" + contentType + '\'' + 
			",title = '" + title + '\'' + ",userType = '" + userType + '\'' +
			"}";
		}
}
