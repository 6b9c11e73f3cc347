/*
 * Keeps a MusicLanguagesAdapter's selected languages in step with a row's checkbox. Each change is
 * then passed to a callback with the language, the checked state and the row position.
 */
package app.myprofile.ui;

import android.widget.CompoundButton;

import com.galraro.data.user.model.ContentLanguage;

import java.util.ArrayList;

public final class ContentLanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MusicLanguagesAdapter screen;
    public final LanguageViewHolder index;
    public final LanguageCheckedCallback onChange;

    public ContentLanguageCheckListener(MusicLanguagesAdapter musicLanguagesAdapter, LanguageViewHolder languageViewHolder, LanguageCheckedCallback languageCheckedCallback) {
        this.screen = musicLanguagesAdapter;
        this.index = languageViewHolder;
        this.onChange = languageCheckedCallback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MusicLanguagesAdapter screen = this.screen;
        ArrayList languages = screen.languages;
        LanguageViewHolder holder = this.index;
        // The position is read when the event fires, not when the listener is built, so it follows
        // the item the holder is bound to now. An out-of-range position makes ArrayList.get throw
        // before the selection changes.
        ContentLanguage language = (ContentLanguage) languages.get(holder.getBoundPosition());
        if (isChecked) {
            screen.selectedLanguages.add(language);
        } else {
            screen.selectedLanguages.remove(language);
        }
        Boolean checked = isChecked;
        Integer position = holder.getBoundPosition();
        this.onChange.invoke(language, checked, position);
    }
}
