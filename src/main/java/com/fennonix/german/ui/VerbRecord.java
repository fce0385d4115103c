package com.fennonix.german.ui;

/**
 * Класс, содержащий данные глагола.
 */
public class VerbRecord {
    // Индекс записи в списке глаголов.
    private int index;

    // Инфинитив глагола.
    private String infinitive;

    // Инфинитив глагола на русском языке.
    private String ruInfinitive;

    // Настоящее время глагола.
    private String presentTense;

    // Прошедшее простое время глагола на русском языке.
    private String ruPastSimple;

    // Имперфект глагола.
    private String imperfectTense;

    // Пример употребления глагола.
    private String example;

    // Причастие глагола.
    private String participle;

    // Перевод глагола.
    private String translation;

    // Выбран ли глагол.
    private boolean selected;

    /**
     * The index stays 0 until setIndex is called, so a freshly built record cannot be told from
     * the first entry by its index alone.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInfinitive(String infinitive) {
        this.infinitive = infinitive;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getInfinitive() {
        return infinitive;
    }

    public void setPresentTense(String presentTense) {
        this.presentTense = presentTense;
    }

    public String getPresentTense() {
        return presentTense;
    }

    public void setImperfectTense(String imperfectTense) {
        this.imperfectTense = imperfectTense;
    }

    public String getImperfectTense() {
        return imperfectTense;
    }

    public void setParticiple(String participle) {
        this.participle = participle;
    }

    public String getParticiple() {
        return participle;
    }

    /**
     * The ru-prefixed fields are separate from the infinitive and the forms, and setting one never
     * changes them.
     */
    public void setRuInfinitive(String ruInfinitive) {
        this.ruInfinitive = ruInfinitive;
    }

    public String getRuInfinitive() {
        return ruInfinitive;
    }

    public void setRuPastSimple(String ruPastSimple) {
        this.ruPastSimple = ruPastSimple;
    }

    public String getRuPastSimple() {
        return ruPastSimple;
    }

    public void setExample(String example) {
        this.example = example;
    }

    /**
     * This is false until setSelected(true) is called, and every string getter returns null for a
     * form that was never set.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getExample() {
        return example;
    }

    public String getTranslation() {
        return translation;
    }
}
