package menu;

import android.content.Context;

import androidx.core.view.MenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for appcompat's Toolbar under its shrunk member names: P holds the menu providers
 * (MenuHostHelper) and R the item click listener it was given.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHost P = new MenuHost();
    public OnMenuItemClickListener R;

    public Toolbar(Context context) {
        super(context);
    }

    @Override
    public void addMenuProvider(MenuProvider provider) {
        super.addMenuProvider(provider);
        P.menuProviders.add(provider);
    }

    @Override
    public void removeMenuProvider(MenuProvider provider) {
        super.removeMenuProvider(provider);
        P.menuProviders.remove(provider);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        R = listener;
    }

    /** androidx.core's MenuHostHelper: the providers added. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuProvider> menuProviders = new CopyOnWriteArrayList<>();
    }
}
