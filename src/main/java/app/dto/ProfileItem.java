package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Stock of one article as the stock download (B_Stock) sends it; bloqueado "1" blocks the article. */
public class ProfileItem {
    @Expose @SerializedName("codigo") public String codigo;
    @Expose @SerializedName("bultos") public Integer bultos;
    @Expose @SerializedName("unidades") public Integer unidades;
    @Expose @SerializedName("bloqueado") public String bloqueado = "0";
}
