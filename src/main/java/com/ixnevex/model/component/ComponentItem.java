package com.ixnevex.model.component;

import org.json.JSONObject;

/** One page component as the server sends it; orginDataObject is the JSON it came from. */
public class ComponentItem {
    public int title_type;
    public String title;
    public int text_align;
    public int show_more;
    public String element;
    public int navigate_id;
    /**
     * Starts as an empty object rather than null.
     */
    public JSONObject orginDataObject = new JSONObject();
}
