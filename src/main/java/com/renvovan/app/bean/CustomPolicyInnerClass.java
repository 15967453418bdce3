/*
 * Holds one custom policy entry from JSON via Gson: label, type, rate, unit, selection and extra
 * info.
 */
package com.renvovan.app.bean;

import com.google.gson.annotations.SerializedName;

public class CustomPolicyInnerClass {

  @SerializedName("field_label_name")
  public String fieldInnerLabelName;

  @SerializedName("field_label_type")
  public String fieldType;

  /**
   * A primitive double, so it reads 0.0 when field_label_rate is absent.
   */
  @SerializedName("field_label_rate")
  public double fieldRate;

  @SerializedName("field_dropdown_value")
  public String fieldUnit;

  @SerializedName("selected_value")
  public String selectedField;

  @SerializedName("field_additional_info")
  public String fieldAdditionalInfo;
}
