package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

/**
 * One caste category of the minor-irrigation master ("category" endpoint). The spinners show
 * toString, the category name.
 */
public class CastMasterResponse{

	@SerializedName("CategoryId")
	private int categoryId;

	@SerializedName("CategoryName")
	private String categoryName;

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getCategoryName(){
		return categoryName;
	}

	@Override
	public String toString() {
		return categoryName;
	}
}
