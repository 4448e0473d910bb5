package org.syrivio.salahtime.pojo;

import java.util.Date;

import unnamed.xw1;

/**
 * Unlike the other models, name has no quoted key; only createdOn is annotated.
 */
public class User {
     public String name;

     @xw1
    public Date createdOn;
}
