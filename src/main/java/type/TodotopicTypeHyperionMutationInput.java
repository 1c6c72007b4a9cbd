/*
 * The same pattern applied to a five-field input object. A Builder collects optional Input
 * wrappers, and build() hands them to the package-private constructor. The marshaller writes only
 * the defined fields, and hashCode caches a multiply-and-XOR hash over the same five fields that
 * equals compares.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class TodotopicTypeHyperionMutationInput implements InputType {
  private final Input<Integer> id;

  private final Input<String> name;

  private final Input<Integer> active;

  private final Input<Integer> companyId;

  private final Input<Boolean> validateOnHyperionMutation;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  /**
   * Stores the Builder's wrappers as given. None is null, because the Builder starts each field at
   * Input.absent() and null-checks the wrappers passed to its Input-taking setters.
   */
  TodotopicTypeHyperionMutationInput(Input<Integer> id, Input<String> name, Input<Integer> active,
      Input<Integer> companyId, Input<Boolean> validateOnHyperionMutation) {
    this.id = id;
    this.name = name;
    this.active = active;
    this.companyId = companyId;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Returns null both for an absent field and for one explicitly set to null; only the wrapper's
   * defined flag separates the two.
   */
  public Integer id() {
    return this.id.value;
  }

  public String name() {
    return this.name.value;
  }

  public Integer active() {
    return this.active.value;
  }

  public Integer companyId() {
    return this.companyId.value;
  }

  public Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (TodotopicTypeHyperionMutationInput.this.id.defined) {
          writer.writeInt("id", TodotopicTypeHyperionMutationInput.this.id.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.name.defined) {
          // The wire key is "Name" with a capital N, while the Java field and accessor are name.
          // GraphQL field names are case-sensitive, so this key, not the Java name, decides which
          // server field receives the value.
          writer.writeString("Name", TodotopicTypeHyperionMutationInput.this.name.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.active.defined) {
          writer.writeInt("active", TodotopicTypeHyperionMutationInput.this.active.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.companyId.defined) {
          writer.writeInt("companyId", TodotopicTypeHyperionMutationInput.this.companyId.value);
        }
        if (TodotopicTypeHyperionMutationInput.this.validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", TodotopicTypeHyperionMutationInput.this.validateOnHyperionMutation.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once, over five rounds. The first round gives h = 1 * 1000003 ^ id.hashCode(), and
    // the last round XORs in validateOnHyperionMutation.hashCode() after a final multiply.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= active.hashCode();
      h *= 1000003;
      h ^= companyId.hashCode();
      h *= 1000003;
      h ^= validateOnHyperionMutation.hashCode();
      // The hash is stored before the volatile flag is set, so a thread that sees the flag as true
      // also sees the stored hash.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TodotopicTypeHyperionMutationInput) {
      TodotopicTypeHyperionMutationInput that = (TodotopicTypeHyperionMutationInput) o;
      // Must compare the same five fields that hashCode mixes, so that equal inputs produce equal
      // hashes.
      return this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.active.equals(that.active)
       && this.companyId.equals(that.companyId)
       && this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<Integer> id = Input.absent();

    private Input<String> name = Input.absent();

    private Input<Integer> active = Input.absent();

    private Input<Integer> companyId = Input.absent();

    private Input<Boolean> validateOnHyperionMutation = Input.absent();

    Builder() {
    }

    public Builder id(Integer id) {
      // fromNullable defines the field even for null, so id(null) sends an explicit null rather
      // than leaving the field out.
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder active(Integer active) {
      this.active = Input.fromNullable(active);
      return this;
    }

    public Builder companyId(Integer companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public Builder validateOnHyperionMutation(Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    public Builder idInput(Input<Integer> id) {
      // Rejects a null wrapper with a NullPointerException; pass Input.absent() to clear a field
      // that was set earlier.
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder activeInput(Input<Integer> active) {
      this.active = Utils.checkNotNull(active, "active == null");
      return this;
    }

    public Builder companyIdInput(Input<Integer> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

    public Builder validateOnHyperionMutationInput(
        Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    public TodotopicTypeHyperionMutationInput build() {
      // The argument order must match the constructor's parameters. id, active and companyId are
      // all Input<Integer>, so swapping them would still compile.
      return new TodotopicTypeHyperionMutationInput(id, name, active, companyId, validateOnHyperionMutation);
    }
  }
}
