/*
 * Checks the equality of GamesAndPositionsIds: an entry equals another built from the same game id
 * even when their position ids differ, and it also equals an Integer holding that game id. Lists
 * find entries through this, and the set test shows that hashCode agrees with equals.
 */
package com.ixvalio.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * ChooseGameAdapter keeps one entry per game by looking entries up with a GamesAndPositionsIds
 * that holds only the game id.
 */
public class GamesAndPositionsIdsTest {

    @Test
    public void entriesAreFoundByGameIdWhateverTheirPosition() {
        List<GamesAndPositionsIds> chosen = new ArrayList<>();
        GamesAndPositionsIds football = new GamesAndPositionsIds(103);
        // The position id is set only on the stored entry, so every match below rests on the game
        // id alone.
        football.setPositionsId(117);
        chosen.add(football);

        assertTrue(chosen.contains(new GamesAndPositionsIds(103)));
        assertFalse(chosen.contains(new GamesAndPositionsIds(101)));
        assertEquals(0, chosen.indexOf(new GamesAndPositionsIds(103)));
        assertTrue(football.equals(Integer.valueOf(103)));
        assertFalse(football.equals(Integer.valueOf(101)));

        // indexOf gives 0, and remove(int) then drops the entry at that index.
        chosen.remove(chosen.indexOf(new GamesAndPositionsIds(103)));
        assertTrue(chosen.isEmpty());
    }

    @Test
    public void hashedSetsFindEntriesByGameIdToo() {
        GamesAndPositionsIds football = new GamesAndPositionsIds(103);
        football.setPositionsId(117);
        Set<GamesAndPositionsIds> chosen = new HashSet<>();
        chosen.add(football);

        assertTrue(chosen.contains(new GamesAndPositionsIds(103)));
        // add returns false because an equal entry, with the same game id, is already in the set.
        assertFalse(chosen.add(new GamesAndPositionsIds(103)));
        assertEquals(1, chosen.size());
    }
}
