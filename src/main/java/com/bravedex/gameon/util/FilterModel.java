/*
 * Holds mutable filter choices: a game name, a game type, two boolean flags named cbm and abm, and
 * a from/to date range kept as text. The constructor sets the text fields to placeholder strings
 * instead of null, so an untouched type or date reads as its label.
 */
package com.bravedex.gameon.util;

public class FilterModel {

    private String gameName;
    private String gameType;
    private boolean cbm;
    private boolean abm;
    private String fromDate;
    private String toDate;

    /**
     * Defaults are an empty name, the labels "Game Type", "From Date" and "To Date", and both
     * flags false.
     */
    public FilterModel() {
        this.gameName = "";
        this.gameType = "Game Type";
        this.cbm = false;
        this.abm = false;
        this.fromDate = "From Date";
        this.toDate = "To Date";
    }


    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public boolean isCbm() {
        return cbm;
    }

    public boolean isAbm() {
        return abm;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Setters store the given value as is, with no check for null or empty text.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setCbm(boolean cbm) {
        this.cbm = cbm;
    }

    public void setAbm(boolean abm) {
        this.abm = abm;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
