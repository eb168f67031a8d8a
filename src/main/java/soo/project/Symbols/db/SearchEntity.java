/*
 * Immutable search entry holding a name, description and country with an optional id, where the
 * three text fields must not be null but id may be.
 */
package soo.project.Symbols.db;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SearchEntity {
    public final Integer id;
    public final String name;
    public final String description;
    public final String country;

    public SearchEntity(Integer id, String name, String description, String country) {
        // A null text field throws here at construction rather than failing later on use.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(country, "country");
        this.id = id;
        this.name = name;
        this.description = description;
        this.country = country;
    }
}
