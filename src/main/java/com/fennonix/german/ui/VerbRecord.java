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

    // Прошедшее простое время глагола.
    private String pastSimple;

    // Прошедшее простое время глагола на русском языке.
    private String ruPastSimple;

    // Прошедшее причастие глагола.
    private String pastParticiple;

    // Прошедшее причастие глагола на русском языке.
    private String ruPastParticiple;

    // Перевод глагола.
    private String translation;

    // Перевод глагола на русском языке.
    private String ruTranslation;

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

    public void setPastSimple(String pastSimple) {
        this.pastSimple = pastSimple;
    }

    public String getPastSimple() {
        return pastSimple;
    }

    public void setPastParticiple(String pastParticiple) {
        this.pastParticiple = pastParticiple;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTranslation() {
        return translation;
    }

    /**
     * The ru-prefixed fields are separate from the plain ones, and setting one of a pair never
     * changes the other.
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

    public void setRuPastParticiple(String ruPastParticiple) {
        this.ruPastParticiple = ruPastParticiple;
    }

    /**
     * This is false until setSelected(true) is called, and every string getter returns null for a
     * form that was never set.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setRuTranslation(String ruTranslation) {
        this.ruTranslation = ruTranslation;
    }

    public String getRuPastParticiple() {
        return ruPastParticiple;
    }

    public String getRuTranslation() {
        return ruTranslation;
    }
}
