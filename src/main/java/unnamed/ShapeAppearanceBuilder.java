/*
 * Mutable holder for the four corner treatments, four corner sizes and four edge treatments of a
 * Material shape, which toModel turns into a ShapeAppearanceModel. The no-argument constructor
 * fills every slot with a default. The public fields can be replaced at any point between
 * construction and toModel.
 */
package unnamed;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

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
	 * Defaults: rounded treatments on all four corners, every corner size 0, and a plain
	 * EdgeTreatment on each side.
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
		this.topEdge = new EdgeTreatment();
		this.rightEdge = new EdgeTreatment();
		this.bottomEdge = new EdgeTreatment();
		this.leftEdge = new EdgeTreatment();
	}

	/**
	 * Each call returns a new model, but setting a field here afterwards does not change models
	 * already built. The model is built through ShapeAppearanceModel.Builder, whose fields are set
	 * from the fields here.
	 */
	public final ShapeAppearanceModel toModel() {
		ShapeAppearanceModel.Builder shapeModel = ShapeAppearanceModel.builder();
		shapeModel.setTopLeftCorner(this.topLeftCorner);
		shapeModel.setTopRightCorner(this.topRightCorner);
		shapeModel.setBottomRightCorner(this.bottomRightCorner);
		shapeModel.setBottomLeftCorner(this.bottomLeftCorner);
		// Sizes are set after the corner treatments, so the sizes held here are the ones the built
		// model keeps.
		shapeModel.setTopLeftCornerSize(this.topLeftCornerSize);
		shapeModel.setTopRightCornerSize(this.topRightCornerSize);
		shapeModel.setBottomRightCornerSize(this.bottomRightCornerSize);
		shapeModel.setBottomLeftCornerSize(this.bottomLeftCornerSize);
		shapeModel.setTopEdge(this.topEdge);
		shapeModel.setRightEdge(this.rightEdge);
		shapeModel.setBottomEdge(this.bottomEdge);
		shapeModel.setLeftEdge(this.leftEdge);
		return shapeModel.build();
	}

	public final void setAllCornerSizes(float cornerSize) {
		// Each corner gets its own new AbsoluteCornerSize of the same value, so 8f gives all four
		// corners size 8; treatments and edges are untouched.
		this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
		this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
		this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
		this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
	}

	// Leaves every corner and edge unset.
	public ShapeAppearanceBuilder(int ignored) {
	}
}
