package brivotia.revenue.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageProcessor {


    private static final int MAX_SIZE_KB = 150;
    // Define your expected fixed size
    private static final int MAX_WIDTH = 800;
    private static final int MAX_HEIGHT = 800;

    public static void processImage(File inputFile, File outputFile) throws IOException {
        Bitmap originalBitmap = BitmapFactory.decodeFile(inputFile.getAbsolutePath());

        if (originalBitmap == null) {
            throw new IOException("Failed to decode image file");
        }

        Bitmap resizedBitmap = resizeBitmap(originalBitmap, MAX_WIDTH, MAX_HEIGHT);

        compressImage(resizedBitmap, outputFile);
    }


    public static void processImage(Bitmap originalBitmap, File outputFile) throws IOException {


        if (originalBitmap == null) {
            throw new IOException("Failed to decode image file");
        }
        Bitmap resizedBitmap = resizeImageToFixedSize(originalBitmap, MAX_WIDTH, MAX_HEIGHT);

        compressImage(resizedBitmap, outputFile);
    }


    private static Bitmap resizeImageToFixedSize(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        // Scale the bitmap to exact dimensions without keeping aspect ratio
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }

    private static Bitmap resizeBitmapToFixedSize(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        float aspectRatio = (float) originalWidth / originalHeight;
        int scaledWidth, scaledHeight;

        // Decide whether to scale based on width or height
        if (aspectRatio > (float) targetWidth / targetHeight) {
            // Scale based on width
            scaledWidth = targetWidth;
            scaledHeight = Math.round(targetWidth / aspectRatio);
        } else {
            // Scale based on height
            scaledHeight = targetHeight;
            scaledWidth = Math.round(targetHeight * aspectRatio);
        }

        // Create a bitmap with the scaled dimensions
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true);

        // Create a new bitmap with the desired dimensions and paint it onto a canvas
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(scaledBitmap, (targetWidth - scaledWidth) / 2, (targetHeight - scaledHeight) / 2, new Paint());

        if (scaledBitmap != originalBitmap) {
            scaledBitmap.recycle();
        }

        return output;
    }

    private static Bitmap resizeBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {

        int origWidth = originalBitmap.getWidth();
        int origHeight = originalBitmap.getHeight();

        // Determine the new dimensions
        int newWidth = origWidth;
        int newHeight = origHeight;

        // Check if the image exceeds the maximum allowed width or height
        if (origWidth > targetWidth || origHeight > targetHeight) {
            float aspectRatio = (float) origWidth / origHeight;

            // If the width exceeds the max width, scale based on the width
            if (origWidth > targetWidth) {
                newWidth = targetWidth;
                newHeight = (int) (newWidth / aspectRatio);
            }

            // If the height exceeds the max height, scale based on the height
            if (newHeight > targetHeight) {
                newHeight = targetHeight;
                newWidth = (int) (newHeight * aspectRatio);
            }
        }

        // Scale the image if necessary
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);

        return scaledBitmap;
    }


    private static Bitmap resizeAndCropBitmap2(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        float scale;
        // Scale factor for width and height
        if (originalWidth > originalHeight) {
            scale = (float) targetWidth / originalWidth;
        } else {
            scale = (float) targetHeight / originalHeight;
        }

        // Scale the bitmap to fit the desired size
        int scaledWidth = Math.round(originalWidth * scale);
        int scaledHeight = Math.round(originalHeight * scale);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true);

        // Create the final bitmap with the desired dimensions
        Bitmap resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);

        // Draw the scaled bitmap onto the canvas, adjusting for cropping
        canvas.drawBitmap(scaledBitmap, -Math.max(0, (scaledWidth - targetWidth) / 2), -Math.max(0, (scaledHeight - targetHeight) / 2), new Paint());

        // Clean up the scaled bitmap if it is not the same as the original
        if (scaledBitmap != originalBitmap) {
            scaledBitmap.recycle();
        }

        return resizedBitmap;
    }


    private static Bitmap resizeAndCropBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        float scale;
        // Scale factor for width and height
        if (originalWidth > originalHeight) {
            scale = (float) targetHeight / originalHeight;
        } else {
            scale = (float) targetWidth / originalWidth;
        }

        // Scale the bitmap to fit the desired size
        int scaledWidth = Math.round(originalWidth * scale);
        int scaledHeight = Math.round(originalHeight * scale);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true);

        // Create the final bitmap with the desired dimensions
        Bitmap resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);

        // Draw the scaled bitmap onto the canvas, adjusting for cropping
        canvas.drawBitmap(scaledBitmap, -(scaledWidth - targetWidth) / 2, -(scaledHeight - targetHeight) / 2, new Paint());

        // Clean up the scaled bitmap if it is not the same as the original
        if (scaledBitmap != originalBitmap) {
            scaledBitmap.recycle();
        }

        return resizedBitmap;
    }


    private static void compressImage(Bitmap bitmap, File outputFile) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100; // Initial quality

        boolean success = false;
        while (!success && quality > 0) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            if (outputStream.size() / 1024 <= MAX_SIZE_KB) {
                success = true;
            } else {
                quality -= 5; // Reduce quality if size is too large
            }
        }

        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            fos.write(outputStream.toByteArray());
        }
        outputStream.close();
    }


}
