/*
 * Holder whose final fields keep a label, a raw item list and a UserRepository. The list is stored
 * as passed.
 */
package app.consent;

import java.util.ArrayList;

import com.galraro.data.user.UserRepository;

public final class ConsentData {
    public final ArrayList items;
    public final UserRepository config;
    public final String label;
    public ConsentData(String label, ArrayList items, UserRepository config){
        this.label=label;
        this.items=items;
        this.config=config;
    }
}
