/*
 * Empty interface with no members, so it declares nothing to implement.
 */
package dalbelio.doodlegod_free;

public interface GameConfig {
}
