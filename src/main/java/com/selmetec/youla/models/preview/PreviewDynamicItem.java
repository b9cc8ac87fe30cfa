package com.selmetec.youla.models.preview;

/**
 * Body of the product_field_schema preview response that FieldModel.loadPreview maps with Gson.
 * No caller reads a field of it yet, so it declares none.
 */
public class PreviewDynamicItem {
}
