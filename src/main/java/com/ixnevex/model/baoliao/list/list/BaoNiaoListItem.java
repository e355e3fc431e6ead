package com.ixnevex.model.baoliao.list.list;

/** One entry of a rank list, parsed by fastjson. */
public class BaoNiaoListItem {
    /**
     * A public field so fastjson can fill it. Each rank card shows it as its title.
     */
    public String title;
}
