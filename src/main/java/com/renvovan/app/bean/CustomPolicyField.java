/*
 * Maps a policy field's label and a keyed map of inner entries from JSON via Gson.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CustomPolicyField {

  @SerializedName("field_label_name")
  public String fieldLabelName;

  @SerializedName("field_label_value")
  public HashMap<String, CustomPolicyInnerClass> fieldLabelValueHashMap;

}
