package dalbelio.doodlegod_free.moregames.utils;

/**
 * Transform snapshot filled by MyGraphic.GetDesc and applied by SetTransformFromDesc.
 */
public class GraphicDesc {
	public FMyPoint center;
	public float scaleX;
}
