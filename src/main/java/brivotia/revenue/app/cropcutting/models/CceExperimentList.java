package brivotia.revenue.app.cropcutting.models;

/**
 * One row of the CCE survey list: a season name and the number of surveys stored for it.
 */
public class CceExperimentList {

    String seasonName;
    String counter;

    public CceExperimentList(String seasonName, String counter) {
        this.seasonName = seasonName;
        this.counter = counter;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getCounter() {
        return counter;
    }
}
