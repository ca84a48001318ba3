package dorvonia;

public class GalleryItem {
    final int code;
    final String title;
    final String packageName;
    final String imagePath;
    final String buttonColor;

    GalleryItem(int code, String title, String packageName, String imagePath, String buttonColor) {
        this.code = code;
        this.title = title;
        this.packageName = packageName;
        this.imagePath = imagePath;
        this.buttonColor = buttonColor;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getImagePath() {
        return this.imagePath;
    }
}
