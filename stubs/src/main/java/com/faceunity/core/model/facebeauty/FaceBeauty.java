// Stand-in for the FaceUnity SDK's FaceBeauty: the beauty effect's settings (skin, face shape, filter).
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {
    private double blurIntensity, colorIntensity, redIntensity, cheekThinningIntensity, eyeEnlargingIntensity, filterIntensity;
    private String filterName = "origin";

    public double getBlurIntensity() { return blurIntensity; }
    public void setBlurIntensity(double v) { blurIntensity = v; }
    public double getColorIntensity() { return colorIntensity; }
    public void setColorIntensity(double v) { colorIntensity = v; }
    public double getRedIntensity() { return redIntensity; }
    public void setRedIntensity(double v) { redIntensity = v; }
    public double getCheekThinningIntensity() { return cheekThinningIntensity; }
    public void setCheekThinningIntensity(double v) { cheekThinningIntensity = v; }
    public double getEyeEnlargingIntensity() { return eyeEnlargingIntensity; }
    public void setEyeEnlargingIntensity(double v) { eyeEnlargingIntensity = v; }
    public double getFilterIntensity() { return filterIntensity; }
    public void setFilterIntensity(double v) { filterIntensity = v; }
    public String getFilterName() { return filterName; }
    public void setFilterName(String v) { filterName = v; }
}
