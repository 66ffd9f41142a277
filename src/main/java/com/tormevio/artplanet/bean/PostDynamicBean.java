/*
 * Plain tile data with Lombok accessors and no JSON key mapping.
 */
package com.tormevio.artplanet.bean;

import lombok.Data;

/**
 * A tile of the new-post media grid: type "add" is the add button, "img" a chosen file at url.
 */
@Data
public class PostDynamicBean {

    public String type;
    public String url;
}
