package app.tordarix;

/** What a StickerView tells its owner: its delete handle, a touch that selects it, its bring-to-front handle. */
public interface StickerActionListener {
    void onDeleteClick();

    void onEdit(StickerView stickerView);

    void onTop(StickerView stickerView);
}
