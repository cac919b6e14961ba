package imaging;

import android.graphics.Rect;
import android.util.Size;

/** How a frame of the given size is cropped and rotated; compared by value. */
public record CropInfo(Size size, Rect rect, int degrees) {
}
