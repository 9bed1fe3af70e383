/*
 * Renders channel frames into a TextureView's SurfaceTexture. The TextureView callbacks record the
 * surface and its size, attach this consumer through settings.connect, and mark the EGL surface
 * and the aspect matrix stale. draw, called with a channel's render context, rebuilds whatever is
 * stale, picks the 2D or external-OES program from the frame's texture target, draws a triangle
 * strip and swaps buffers. On destroy it posts a DisconnectTask and then the SurfaceTexture
 * release to channel 0's handler, so the two run in that order.
 */
package render.consumer;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import render.channel.ChannelManager;
import render.channel.ChannelThread;
import render.channel.DisconnectTask;
import render.core.FrameInfo;
import render.core.RenderConfig;
import render.gl.ExternalTextureProgram;
import render.gl.TextureProgram;
import render.gl.egl.EglCore;
import render.gl.egl.GlUtil;

public class SurfaceConsumer extends BaseConsumer implements TextureView.SurfaceTextureListener {
    public static final String TAG = SurfaceConsumer.class.getSimpleName();
    public int width, height;

    public SurfaceTexture surfaceTexture;


    public SurfaceConsumer() {
        super(RenderConfig.getInstance());
    }

    @Override
    public Object getSurface() {
        return surfaceTexture;
    }

    @Override
    public void draw(FrameInfo info, ChannelThread.RenderContext renderContext) {
        // Nothing is drawn before onSurfaceTextureAvailable or after onSurfaceTextureDestroyed has
        // set released.
        if (surfaceTexture == null) {
            return;
        }
        if (released) {
            return;
        }

        final EglCore eglCore = renderContext.eglCore;
        // surfaceDirty is true at first use, after a size change and after recycle. The old window
        // surface is destroyed and the context unbound before a new one is created for the same
        // SurfaceTexture.
        if (surfaceDirty) {
            if (eglSurface != null && eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglCore.display, eglSurface);
                // Unbinds display, surfaces and context from this thread; a failure here throws
                // and ends the draw.
                if (!EGL14.eglMakeCurrent(eglCore.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
                    throw new RuntimeException("eglMakeCurrent failed");
                }
                eglSurface = null;
            }

            if (surfaceTexture != null) {
                boolean isSurface = (Object) surfaceTexture instanceof Surface;
                int[] surfaceAttribs = new int[]{EGL14.EGL_NONE};
                // The window surface is created straight from the SurfaceTexture with no extra
                // attributes. surfaceDirty clears only when a surface comes back, so a null result
                // throws and leaves it dirty.
                EGLSurface surface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surfaceTexture, surfaceAttribs, 0);
                eglCore.checkEglError("eglCreateWindowSurface");
                if (surface == null) {
                    throw new RuntimeException("surface was null");
                } else {
                    eglSurface = surface;
                    surfaceDirty = false;
                }

            }
        }

        // A failed makeCurrent is swallowed and leaves isCurrent false, so this frame is dropped
        // and the next draw tries again.
        boolean isCurrent = true;
        if (eglSurface != null) {
            isCurrent = eglCore.isCurrent(eglSurface);
            if (!isCurrent) {
                try {
                    eglCore.makeCurrent(eglSurface);
                    isCurrent = true;
                } catch (Exception e) {
                }
            }
        }

        if (!isCurrent) {
            // ignore draw until the surface can be made current
            return;
        }

        int width = surfaceTexture != null ? this.width : 0;
        int height = surfaceTexture != null ? this.height : 0;

        // The viewport covers the whole view in pixels, using the size from the latest callback.
        GLES20.glViewport(0, 0, width, height);

        // Built once and cached until a size change clears it.
        if (!matrixReady) {
            float[] matrix = GlUtil.IDENTITY_MATRIX;
            float ratio = info.size.ratio;
            // Compares view aspect to frame aspect (ratio: frame width / height), e.g. a 1080x1920
            // view and frame give scale 1080/1920/0.5625 = 1; above 1
            // stretches Y, below 1 stretches X by 1/scale.
            float scale = (float) width / height / ratio;
            // When the aspects match, transformMatrix refers to GlUtil.IDENTITY_MATRIX itself;
            // this code only reads that array.
            if (scale != 1.0f) {
                float[] targetMatrix = new float[16];
                float[] scaleMatrix = new float[16];
                Matrix.setIdentityM(scaleMatrix, 0);
                float scaleX = 1.0f, scaleY = 1.0f;
                // For a 1080x1080 view and a 1920x1080 frame, ratio is 1.778 and scale is 0.5625,
                // so scaleX becomes 1.778. The quad then overflows the viewport on the left and
                // right, keeps the frame's shape and crops the sides.
                if (scale > 1) {
                    scaleY = scale;
                } else {
                    scaleX = 1 / scale;
                }
                Matrix.scaleM(scaleMatrix, 0, scaleX, scaleY, 1.0f);
                // The aspect scale is applied on top of the base matrix.
                Matrix.multiplyMM(targetMatrix, 0, scaleMatrix, 0, matrix, 0);
                matrix = targetMatrix;
            }
            transformMatrix = matrix;
            matrixReady = true;
        }

        float[] mMatrix = transformMatrix;
        int rotation = this.rotation;
        // Rotation 1 counts as 180 degrees. mirror is true when exactly one of "frame mirrored"
        // and "rotated 180" holds. An unmirrored frame at rotation 1 is flipped, a mirrored one at
        // rotation 1 is not, and rotation 0 is never flipped.
        boolean rotated180 = rotation == 1;
        boolean mirror = info.mirrored != rotated180;
        if (rotation != 0 && mirror) {

            // A 180 degree turn about the Y axis flips the image horizontally on top of the cached
            // matrix.
            Matrix.rotateM(rotationMatrix, 0, transformMatrix, 0, 180, 0, 1, 0);
            mMatrix = rotationMatrix;
        }
        // The frame's texture target picks the shader program. Any other target draws nothing, but
        // the buffers are still swapped.
        int target = info.size.target;
        if (target == GLES20.GL_TEXTURE_2D) {
            TextureProgram program = renderContext.textureProgram;
            GlUtil.checkGlError("draw start");
            GLES20.glUseProgram(program.programHandle);
            GlUtil.checkGlError("glUseProgram");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, info.textureId);
            // The MVP uniform gets the aspect matrix, flipped if needed; the texture matrix comes
            // from the frame.
            GLES20.glUniformMatrix4fv(program.mvpMatrixLoc, 1, false, mMatrix, 0);
            GlUtil.checkGlError("glUniformMatrix4fv");
            GLES20.glUniformMatrix4fv(program.texMatrixLoc, 1, false, info.textureTransform, 0);
            GlUtil.checkGlError("glUniformMatrix4fv");
            GLES20.glEnableVertexAttribArray(program.positionLoc);
            GlUtil.checkGlError("glEnableVertexAttribArray");
            // Two floats per vertex, so the stride is 8 bytes, for both positions and texture
            // coordinates.
            GLES20.glVertexAttribPointer(program.positionLoc, 2, GLES20.GL_FLOAT, false, 8, program.drawable.vertexArray);
            GlUtil.checkGlError("glVertexAttribPointer");
            GLES20.glEnableVertexAttribArray(program.textureCoordLoc);
            GlUtil.checkGlError("glEnableVertexAttribArray");
            GLES20.glVertexAttribPointer(program.textureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, program.drawable.texCoordArray);
            GlUtil.checkGlError("glVertexAttribPointer");
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, program.drawable.vertexCount);
            GlUtil.checkGlError("glDrawArrays");
            GLES20.glDisableVertexAttribArray(program.positionLoc);
            GLES20.glDisableVertexAttribArray(program.textureCoordLoc);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
        } else if (target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            ExternalTextureProgram program = renderContext.externalTextureProgram;
            GlUtil.checkGlError("draw start");
            GLES20.glUseProgram(program.programHandle);
            GlUtil.checkGlError("glUseProgram");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, info.textureId);
            GLES20.glUniformMatrix4fv(program.mvpMatrixLoc, 1, false, mMatrix, 0);
            GlUtil.checkGlError("glUniformMatrix4fv");
            GLES20.glUniformMatrix4fv(program.texMatrixLoc, 1, false, info.textureTransform, 0);
            GlUtil.checkGlError("glUniformMatrix4fv");
            GLES20.glEnableVertexAttribArray(program.positionLoc);
            GlUtil.checkGlError("glEnableVertexAttribArray");
            GLES20.glVertexAttribPointer(program.positionLoc, 2, GLES20.GL_FLOAT, false, 8, program.drawable.vertexArray);
            GlUtil.checkGlError("glVertexAttribPointer");
            GLES20.glEnableVertexAttribArray(program.textureCoordLoc);
            GlUtil.checkGlError("glEnableVertexAttribArray");
            GLES20.glVertexAttribPointer(program.textureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, program.drawable.texCoordArray);
            GlUtil.checkGlError("glVertexAttribPointer");
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, program.drawable.vertexCount);
            GlUtil.checkGlError("glDrawArrays");
            GLES20.glDisableVertexAttribArray(program.positionLoc);
            GLES20.glDisableVertexAttribArray(program.textureCoordLoc);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
            GLES20.glUseProgram(0);

        }

        if (eglSurface != null) {
            // The swap presents the frame on the TextureView.
            EGL14.eglSwapBuffers(eglCore.display, eglSurface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureAvailable");
        // Resetting released and surfaceDirty lets a consumer that was destroyed earlier draw
        // again with a new window surface.
        this.surfaceTexture = surface;
        released = false;
        surfaceDirty = true;

        this.width = width;
        this.height = height;

        // The buffer size is set to the view size so that it matches the viewport used in draw.
        surfaceTexture.setDefaultBufferSize(width, height);
        // The returned channel is kept because recycle needs its EGL display.
        channel = settings.connect(this, 0, 0);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        GLES20.glViewport(0, 0, width, height);

        this.width = width;
        this.height = height;

        surfaceTexture.setDefaultBufferSize(width, height);
        // Clearing matrixReady makes the next draw recompute the scale for the new aspect. Setting
        // surfaceDirty makes it recreate the window surface.
        matrixReady = false;
        surfaceDirty = true;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed");
        ChannelManager channelManager = settings.channelManager;
        int channelMode = 0;
        // Disconnect always targets slot 0. ensureChannel creates and starts that thread if
        // needed, so its handler exists before the posts below.
        channelManager.ensureChannel(channelMode);
        ChannelThread channel = channelManager.channels[channelMode];
        channel.initialize();
        // The DisconnectTask is posted before the release on the same handler, so the EGL surface
        // is destroyed before the SurfaceTexture is released.
        channel.handler.post(new DisconnectTask(channel, this));
        // ensure that we do not call any texture-using function to avoid invalid operations
        released = true;
        // The SurfaceTexture is released on the channel thread after the disconnect has destroyed
        // its EGL surface, so no draw there can reach a released one; false keeps the TextureView
        // from releasing it now.
        channel.handler.post(surface::release);
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
