/*
 * A lookup entry with an id, a code, an active flag and a name. Gson fills each from the key in
 * its annotation, and any field whose key is missing keeps its Java default.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class MethodusedlistItem{

	@SerializedName("MethodUsedId")
	private int methodUsedId;

	@SerializedName("MethodUsedCode")
	private String methodUsedCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("MethodUsedName")
	private String methodUsedName;

	public void setMethodUsedId(int methodUsedId){
		this.methodUsedId = methodUsedId;
	}

	public int getMethodUsedId(){
		return methodUsedId;
	}

	public void setMethodUsedCode(String methodUsedCode){
		this.methodUsedCode = methodUsedCode;
	}

	public String getMethodUsedCode(){
		return methodUsedCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setMethodUsedName(String methodUsedName){
		this.methodUsedName = methodUsedName;
	}

	public String getMethodUsedName(){
		return methodUsedName;
	}

	/**
	 * Yields only the name, so a list of two entries prints as [nameA, nameB], leaving out the id
	 * and the code.
	 */
	@Override
 	public String toString(){
		return methodUsedName;
		}
}
