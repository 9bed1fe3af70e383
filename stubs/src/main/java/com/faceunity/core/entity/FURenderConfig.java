// Stand-in for the FaceUnity SDK's FURenderConfig: orientation/matrix settings of one render call.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class FURenderConfig {
    private FUExternalInputEnum externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA;
    private int inputOrientation;
    private int deviceOrientation = 90;
    private FUTransformMatrixEnum inputBufferMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum inputTextureMatrix = FUTransformMatrixEnum.CCROT0;
    private FUTransformMatrixEnum outputMatrix = FUTransformMatrixEnum.CCROT0;
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;

    public FUExternalInputEnum getExternalInputType() { return externalInputType; }
    public void setExternalInputType(FUExternalInputEnum v) { externalInputType = v; }
    public int getInputOrientation() { return inputOrientation; }
    public void setInputOrientation(int v) { inputOrientation = v; }
    public int getDeviceOrientation() { return deviceOrientation; }
    public void setDeviceOrientation(int v) { deviceOrientation = v; }
    public FUTransformMatrixEnum getInputBufferMatrix() { return inputBufferMatrix; }
    public void setInputBufferMatrix(FUTransformMatrixEnum v) { inputBufferMatrix = v; }
    public FUTransformMatrixEnum getInputTextureMatrix() { return inputTextureMatrix; }
    public void setInputTextureMatrix(FUTransformMatrixEnum v) { inputTextureMatrix = v; }
    public FUTransformMatrixEnum getOutputMatrix() { return outputMatrix; }
    public void setOutputMatrix(FUTransformMatrixEnum v) { outputMatrix = v; }
    public CameraFacingEnum getCameraFacing() { return cameraFacing; }
    public void setCameraFacing(CameraFacingEnum v) { cameraFacing = v; }
}
