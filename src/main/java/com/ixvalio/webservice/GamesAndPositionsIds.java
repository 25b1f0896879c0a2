/*
 * Pairs a game id with a position id, but identity depends on the game id alone. Both equals and
 * hashCode ignore PositionId, so two positions of the same game count as one element in a HashSet.
 */
package com.ixvalio.webservice;

public class GamesAndPositionsIds {


    public GamesAndPositionsIds(int GameId) {
        this.GameId = GameId;
    }

    public GamesAndPositionsIds() {
    }

    private int GameId;
    private int PositionId;


    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public int getPositionsId() {
        return PositionId;
    }

    public void setPositionsId(int positionsId) {
        this.PositionId = positionsId;
    }

    @Override
    public boolean equals(Object o) {
        if ((o instanceof GamesAndPositionsIds)) {
            if (GameId != ((GamesAndPositionsIds) (o)).GameId)
                return false;
            else
                return true;
        } else if (o instanceof Integer) {
            // Also equal to an Integer with the same value, so GameId 4 equals Integer 4.
            // Integer.equals does not match back, so this holds only when equals is called on this
            // object.
            if (GameId != (Integer) o)
                return false;
            else
                return true;
        } else
            return super.equals(o);
    }

    @Override
    public int hashCode() {
        return GameId;
    }
}
