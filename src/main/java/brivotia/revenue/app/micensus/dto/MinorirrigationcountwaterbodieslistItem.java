/*
 * Holds per-category counts of water bodies plus a total, read by Gson from capitalised keys. It
 * also carries an id and a villageCreatorId, which have no annotation. Instances come either from
 * Gson or from the seven-argument constructor, which takes the counts in a different order from
 * the field declarations.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class MinorirrigationcountwaterbodieslistItem{

	private int id;

	private int villageCreatorId;

	@SerializedName("Hodge")
	private int hodge;

	@SerializedName("Pond")
	private int pond;

	/**
	 * Stored as given, and nothing in this class keeps it equal to the sum of the six other
	 * counts.
	 */
	@SerializedName("Total")
	private int total;

	@SerializedName("Reservoir")
	private int reservoir;

	@SerializedName("Lake")
	private int lake;

	@SerializedName("WaterConservationScheme")
	private int waterConservationScheme;

	@SerializedName("Other")
	private int other;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVillageCreatorId() {
		return villageCreatorId;
	}

	public void setVillageCreatorId(int villageCreatorId) {
		this.villageCreatorId = villageCreatorId;
	}

	public void setHodge(int hodge){
		this.hodge = hodge;
	}

	public int getHodge(){
		return hodge;
	}

	public void setPond(int pond){
		this.pond = pond;
	}

	public int getPond(){
		return pond;
	}

	public void setTotal(int total){
		this.total = total;
	}

	public int getTotal(){
		return total;
	}

	public void setReservoir(int reservoir){
		this.reservoir = reservoir;
	}

	public int getReservoir(){
		return reservoir;
	}

	public void setLake(int lake){
		this.lake = lake;
	}

	public int getLake(){
		return lake;
	}

	public void setWaterConservationScheme(int waterConservationScheme){
		this.waterConservationScheme = waterConservationScheme;
	}

	public int getWaterConservationScheme(){
		return waterConservationScheme;
	}

	public void setOther(int other){
		this.other = other;
	}

	public int getOther(){
		return other;
	}

	/**
	 * Declaring the counting constructor removes the implicit default one, so this keeps an empty
	 * instance possible, with every value at 0.
	 */
	public MinorirrigationcountwaterbodieslistItem() {
	}

	/**
	 * Parameters run hodge, pond, reservoir, lake, water conservation scheme, other, then total
	 * last. Passing 2, 3, 0, 1, 0, 0, 6 sets hodge to 2, pond to 3, lake to 1 and total to 6,
	 * while id and villageCreatorId stay 0.
	 */
	public MinorirrigationcountwaterbodieslistItem(int hodge, int pond, int reservoir, int lake,
												   int waterConservationScheme, int other, int total) {
		this.hodge = hodge;
		this.pond = pond;
		this.total = total;
		this.reservoir = reservoir;
		this.lake = lake;
		this.waterConservationScheme = waterConservationScheme;
		this.other = other;
	}

	/**
	 * Lists the seven counts in constructor order and leaves out id and villageCreatorId.
	 */
	@Override
 	public String toString(){
		return 
			"MinorirrigationcountwaterbodieslistItem{" + 
			"hodge = '" + hodge + '\'' + 
			",pond = '" + pond + '\'' + 
			",reservoir = '" + reservoir + '\'' +
			",lake = '" + lake + '\'' +
			",waterConservationScheme = '" + waterConservationScheme + '\'' +
			",other = '" + other + '\'' +
			",total = '" + total + '\'' + 
			"}";
		}
}
