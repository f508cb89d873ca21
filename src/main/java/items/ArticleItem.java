package items;

/**
 * One entry of a simple themed list (the news screen): its title, optional subtitle and detail,
 * the key its click is told apart by, an id, an icon (-1 for none), whether it is selected, and
 * its text and background colours.
 */
public class ArticleItem {
    private final String title;
    private final String subtitle;
    private final String detail;
    private final String clave;
    private final long id;
    private final int iconRes;
    private boolean selected;
    private final int textColor;
    private final int backgroundColor;
    // survey rows (SurveyList): answered and total questions, the row colour and the survey's mode
    private int color;
    private int answeredCount;
    private int questionCount;
    private boolean randomQuestions;
    private boolean monthly;

    public ArticleItem(String title, String subtitle, String detail, String clave, long id, int iconRes,
                       boolean selected, int textColor, int backgroundColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.clave = clave;
        this.id = id;
        this.iconRes = iconRes;
        this.selected = selected;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    /**
     * A survey row: title, subtitle, answered and total questions, tag ("RELEV" plus the survey
     * code), id, icon, selection, colour, and whether the survey picks random questions or is
     * monthly.
     */
    public ArticleItem(String title, String subtitle, int answeredCount, int questionCount, String tag, long id,
                       int iconRes, boolean selected, int color, boolean randomQuestions, boolean monthly) {
        this(title, subtitle, null, tag, id, iconRes, selected, color, 0);
        this.color = color;
        this.answeredCount = answeredCount;
        this.questionCount = questionCount;
        this.randomQuestions = randomQuestions;
        this.monthly = monthly;
    }

    public String getTag() { return clave; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getAnsweredCount() { return answeredCount; }
    public void setAnsweredCount(int answeredCount) { this.answeredCount = answeredCount; }
    public int getQuestionCount() { return questionCount; }
    public void setQuestionCount(int questionCount) { this.questionCount = questionCount; }
    public boolean isRandomQuestions() { return randomQuestions; }
    public boolean isMonthly() { return monthly; }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getDetail() { return detail; }
    public String getClave() { return clave; }
    public long getId() { return id; }
    public int getIconRes() { return iconRes; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getTextColor() { return textColor; }
    public int getBackgroundColor() { return backgroundColor; }

    @Override
    public String toString() { return title; }
}
