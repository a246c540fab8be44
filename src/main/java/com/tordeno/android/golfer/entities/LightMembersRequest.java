/*
 * Builds the query parameter map for a paged golfer-member lookup. A request either searches by
 * text and group code or fetches a fixed list of golfer ids, and queryParameters turns the current
 * field values into string pairs. Both setters reset paging to page 1. setOverrideGolferIds also
 * switches the request into a mode that returns exactly the given ids in one page.
 */
package com.tordeno.android.golfer.entities;

import com.tordeno.android.util.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LightMembersRequest {

    /**
     * Default number of results per page, restored by setOverrideGolferIds when it is given a null
     * or empty list.
     */
    private static final Integer PAGE_SIZE = 100;

    public Integer page = 1;
    public Integer pageSize = PAGE_SIZE;
    private String searchQuery;
    public String groupCode;
    public boolean requireInDirectory = true;
    public boolean includeCurrentGolfer = false;
    private ArrayList<Integer> overrideGolferIds;

    public LightMembersRequest() {
        super();
    }

    public LightMembersRequest(String searchQuery, String groupCode) {
        super();
        this.searchQuery = searchQuery;
        this.groupCode = groupCode;
    }

    public LightMembersRequest(ArrayList<Integer> overrideGolferIds) {
        super();
        this.overrideGolferIds = overrideGolferIds;
    }

    /**
     * The map always holds page, pageSize, requireInDirectory and excludeGolfer; searchQuery and
     * groupCode are added only when Common.isStringValid accepts them.
     */
    public Map<String, String> queryParameters() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("page", this.page.toString());
        parameters.put("pageSize", this.pageSize.toString());
        if (Common.isStringValid(this.searchQuery)) {
            parameters.put("searchQuery", this.searchQuery);
        }
        if (Common.isStringValid(this.groupCode)) {
            parameters.put("groupCode", this.groupCode);
        }
        // Ids are joined with commas and no trailing separator, so [3, 17, 42] becomes "3,17,42";
        // a null or empty list adds no golferIds key.
        if (this.overrideGolferIds != null && this.overrideGolferIds.size() > 0) {
            StringBuilder golferIdsString = new StringBuilder();
            for (int i = 0; i < overrideGolferIds.size(); i++) {
                golferIdsString.append(overrideGolferIds.get(i).toString());
                if (i != overrideGolferIds.size() - 1) {
                    golferIdsString.append(",");
                }
            }
            parameters.put("golferIds", golferIdsString.toString());
        }
        parameters.put("requireInDirectory", Boolean.toString(this.requireInDirectory));
        // The server flag is the inverse of includeCurrentGolfer, so the default false sends
        // excludeGolfer=true.
        parameters.put("excludeGolfer", Boolean.toString(!this.includeCurrentGolfer));
        return parameters;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        // A changed query starts over at the first page.
        this.page = 1;
    }

    public void setOverrideGolferIds(ArrayList<Integer> overrideGolferIds) {
        this.overrideGolferIds = overrideGolferIds;
        this.page = 1;
        // Page size matches the id count so every requested golfer fits in one page, e.g. 5 ids
        // give pageSize 5. Search, group and the directory filter are cleared so they do not
        // narrow the id lookup.
        this.pageSize = overrideGolferIds != null && overrideGolferIds.size() > 0 ? overrideGolferIds.size() : PAGE_SIZE;
        this.searchQuery = "";
        this.groupCode = null;
        this.requireInDirectory = false;
    }
}
