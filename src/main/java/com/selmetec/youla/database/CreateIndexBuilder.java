/*
 * Assembles a CREATE INDEX statement as text: the constructor writes the head with quoted index
 * and table names, addIndexField appends columns, and toString closes the list. For example, new
 * CreateIndexBuilder("i", "t").addIndexField("a").addIndexField("b").toString() yields CREATE
 * INDEX "i" on "t" (a, b).
 */
package com.selmetec.youla.database;

public final class CreateIndexBuilder {

    private StringBuilder stringBuilder = new StringBuilder();

    private boolean isFirstField = true;

    /**
     * Создание запроса на создание индекса
     * @param fieldName - имя индекса
     * @param tableName - таблица
     */
    public CreateIndexBuilder(String fieldName, String tableName) {
        stringBuilder.append("CREATE INDEX \"")
                .append(fieldName)
                .append("\" on \"")
                .append(tableName)
                .append("\" (");
    }

    public CreateIndexBuilder addIndexField(String field) {
        if (!isFirstField) stringBuilder.append(", ");
        stringBuilder.append(field);
        isFirstField = false;
        return this;
    }

    /**
     * Appends the closing parenthesis to the shared buffer, so it should be the last call on the
     * builder.
     */
    public String toString() {
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
