package unnamed;

/**
 * Mutable builder. toModel copies references, so models share the corner, size and edge objects
 * held here.
 */
public final class ShapeAppearanceBuilder {
	public CornerTreatment bottomLeftCorner;

	public CornerSize bottomLeftCornerSize;
	public EdgeTreatment bottomEdge;
	public CornerTreatment bottomRightCorner;

	public CornerSize bottomRightCornerSize;
	public EdgeTreatment rightEdge;
	public CornerTreatment topLeftCorner;

	public CornerSize topLeftCornerSize;
	public EdgeTreatment topEdge;
	public CornerTreatment topRightCorner;

	public CornerSize topRightCornerSize;
	public EdgeTreatment leftEdge;

	/**
	 * Defaults are a rounded treatment on every corner, each with size 0, and a fresh default edge
	 * on each side.
	 */
	public ShapeAppearanceBuilder() {
		this.topLeftCorner = new RoundedCornerTreatment();
		this.topRightCorner = new RoundedCornerTreatment();
		this.bottomRightCorner = new RoundedCornerTreatment();
		this.bottomLeftCorner = new RoundedCornerTreatment();
		this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
		this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
		this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
		this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
		this.topEdge = new EdgeTreatment((byte) 0);
		this.rightEdge = new EdgeTreatment((byte) 0);
		this.bottomEdge = new EdgeTreatment((byte) 0);
		this.leftEdge = new EdgeTreatment((byte) 0);
	}

	/**
	 * Each call returns a new model, but setting a field here afterwards does not change models
	 * already built.
	 */
	public final ShapeAppearanceModel toModel() {
		ShapeAppearanceModel shapeModel = new ShapeAppearanceModel(0);
		shapeModel.topLeftCorner = this.topLeftCorner;
		shapeModel.topRightCorner = this.topRightCorner;
		shapeModel.bottomRightCorner = this.bottomRightCorner;
		shapeModel.bottomLeftCorner = this.bottomLeftCorner;
		shapeModel.topLeftCornerSize = this.topLeftCornerSize;
		shapeModel.topRightCornerSize = this.topRightCornerSize;
		shapeModel.bottomRightCornerSize = this.bottomRightCornerSize;
		shapeModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
		shapeModel.topEdge = this.topEdge;
		shapeModel.rightEdge = this.rightEdge;
		shapeModel.bottomEdge = this.bottomEdge;
		shapeModel.leftEdge = this.leftEdge;
		return shapeModel;
	}

	/**
	 * Gives each corner its own size object with the same value. The corner treatments are left as
	 * they are.
	 */
	public final void setAllCornerSizes(float f10) {
		this.topLeftCornerSize = new AbsoluteCornerSize(f10);
		this.topRightCornerSize = new AbsoluteCornerSize(f10);
		this.bottomRightCornerSize = new AbsoluteCornerSize(f10);
		this.bottomLeftCornerSize = new AbsoluteCornerSize(f10);
	}

	// Leaves every corner and edge unset.
	public ShapeAppearanceBuilder(int ignored) {
	}
}
