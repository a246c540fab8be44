/*
 * Tests the query map LightMembersRequest builds: a plain search sends paging, search text, group
 * and directory flags, while an explicit id list replaces the search fields.
 */
package com.tordeno.android.golfer.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LightMembersRequestTest {

    @Test
    public void searchTextAndGroupAreSent() {
        Map<String, String> query = new LightMembersRequest("smith", "MEN").queryParameters();
        assertEquals(Map.of("page", "1", "pageSize", "100", "searchQuery", "smith", "groupCode", "MEN",
                "requireInDirectory", "true", "excludeGolfer", "true"), query);
    }

    @Test
    public void overrideIdsReplaceTheSearchAndAQueryRestartsPaging() {
        LightMembersRequest request = new LightMembersRequest("smith", "MEN");
        // Page 3 is not what is sent: with override ids the query asks for page 1, with pageSize
        // equal to the id count, 3.
        request.page = 3;
        request.setOverrideGolferIds(new ArrayList<>(List.of(4, 9, 12)));
        Map<String, String> query = request.queryParameters();
        assertEquals("4,9,12", query.get("golferIds"));
        assertEquals("3", query.get("pageSize"));
        assertEquals("1", query.get("page"));
        assertEquals("false", query.get("requireInDirectory"));
        assertFalse(query.containsKey("searchQuery"));
        assertFalse(query.containsKey("groupCode"));

        request.page = 4;
        // Setting a new search resets paging, so page 4 goes back to 1.
        request.setSearchQuery("jones");
        assertEquals("1", request.queryParameters().get("page"));
    }
}
